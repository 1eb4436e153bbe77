/*
 * Renders a list of constraints as LaTeX: each one becomes a subsubsection headed by its title and
 * weight name, followed by its escaped description. One Boolean chooses numbered or starred
 * headings for the whole list, and an empty list writes nothing.
 */
package latex.lib.txt

import com.innovenso.townplanner.io.latex.LatexFormat
import com.innovenso.townplanner.model.concepts.properties.Constraint
import play.twirl.api._
import play.twirl.api.TemplateMagic._

object Constraints extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template2[List[Constraint], Boolean, TxtFormat.Appendable] {

  /**
   * Title, separator and weight name are joined before escaping, so a title "Budget" with weight
   * "Must Have" gives the heading "Budget - Must Have".
   */
  def apply(constraints: List[Constraint], numbered: Boolean): TxtFormat.Appendable = {
    _display_ {
      // Each constraint: a "title - weight" subsubsection (starred unless numbered), then its description.
      Seq[Any](_display_(for (constraint <- constraints) yield _display_(Seq[Any](
        format.raw(if (numbered) "\\subsubsection{" else "\\subsubsection*{"),
        _display_(LatexFormat(Nil, constraint.title + " - " + constraint.weight.name)),
        format.raw("}\n"),
        _display_(LatexFormat(Nil, constraint.description)),
        format.raw("\n\n")
      ))))
    }
  }

  def render(constraints: List[Constraint], numbered: Boolean): TxtFormat.Appendable = apply(constraints, numbered)

  def f: (List[Constraint], Boolean) => TxtFormat.Appendable = (constraints, numbered) => apply(constraints, numbered)

  def ref: this.type = this

}
