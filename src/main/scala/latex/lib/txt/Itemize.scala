/*
 * Renders a list of plain strings as a LaTeX itemize list, with one escaped \item per string in
 * list order.
 */
package latex.lib.txt

import com.innovenso.townplanner.io.latex.LatexFormat
import play.twirl.api._
import play.twirl.api.TemplateMagic._

object Itemize extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[List[String], TxtFormat.Appendable] {

  /**
   * Items are escaped, so they cannot carry LaTeX markup: a string such as "50%" prints the
   * percent sign instead of starting a LaTeX comment.
   */
  def apply(items: List[String]): TxtFormat.Appendable = {
    _display_ {
      // An itemize without items is a LaTeX error, so an empty list writes nothing.
      Seq[Any](_display_(if (items.nonEmpty) _display_(Seq[Any](
        format.raw("\\begin{itemize}\n"),
        _display_(for (item <- items) yield _display_(Seq[Any](
          format.raw("\\item "),
          _display_(LatexFormat(Nil, item)),
          format.raw("\n")
        ))),
        format.raw("\\end{itemize}\n")
      ))))
    }
  }

  def render(items: List[String]): TxtFormat.Appendable = apply(items)

  def f: (List[String]) => TxtFormat.Appendable = (items) => apply(items)

  def ref: this.type = this

}
