/*
 * Writes an optional date as escaped LaTeX text in the form LocalDate.toString gives, with no line
 * break after it, so it can sit inside a sentence or a table cell.
 */
package latex.lib.txt

import com.innovenso.townplanner.io.latex.LatexFormat
import play.twirl.api._
import play.twirl.api.TemplateMagic._

object Date extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[Option[java.time.LocalDate], TxtFormat.Appendable] {

  def apply(date: Option[java.time.LocalDate]): TxtFormat.Appendable = {
    _display_ {
      // ISO-8601 (e.g. 2024-05-31); None writes nothing.
      Seq[Any](_display_(date.map(d => LatexFormat(Nil, d.toString))))
    }
  }

  def render(date: Option[java.time.LocalDate]): TxtFormat.Appendable = apply(date)

  def f: (Option[java.time.LocalDate]) => TxtFormat.Appendable = (date) => apply(date)

  def ref: this.type = this

}
