/*
 * Renders functional requirements as LaTeX subsubsections, one per requirement in list order, each
 * headed by title and weight name with the escaped description as its body.
 */
package latex.lib.txt

import com.innovenso.townplanner.io.latex.LatexFormat
import com.innovenso.townplanner.model.concepts.properties.FunctionalRequirement
import play.twirl.api._
import play.twirl.api.TemplateMagic._

object FunctionalRequirements extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template2[List[FunctionalRequirement], Boolean, TxtFormat.Appendable] {

  /**
   * The numbered flag holds for the whole list: true gives \subsubsection and numbered headings,
   * false gives \subsubsection* and unnumbered headings. A requirement titled "Booking" with
   * weight "Should Have" is headed "Booking - Should Have", separator escaped along with the rest.
   */
  def apply(requirements: List[FunctionalRequirement], numbered: Boolean): TxtFormat.Appendable = {
    _display_ {
      // Each requirement: a "title - weight" subsubsection (starred unless numbered), then its description.
      Seq[Any](_display_(for (requirement <- requirements) yield _display_(Seq[Any](
        format.raw(if (numbered) "\\subsubsection{" else "\\subsubsection*{"),
        _display_(LatexFormat(Nil, requirement.title + " - " + requirement.weight.name)),
        format.raw("}\n"),
        _display_(LatexFormat(Nil, requirement.description)),
        format.raw("\n\n")
      ))))
    }
  }

  def render(requirements: List[FunctionalRequirement], numbered: Boolean): TxtFormat.Appendable = apply(requirements, numbered)

  def f: (List[FunctionalRequirement], Boolean) => TxtFormat.Appendable = (requirements, numbered) => apply(requirements, numbered)

  def ref: this.type = this

}
