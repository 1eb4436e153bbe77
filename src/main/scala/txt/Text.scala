/*
 * Escapes a plain string for LaTeX and ends it with a blank line, so whatever comes next starts a
 * new paragraph; an empty string writes only the blank line.
 */
package txt

import com.innovenso.townplanner.io.latex.LatexFormat

object Text extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template1[String,play.twirl.api.TxtFormat.Appendable] {

  // The escaped text as a paragraph of its own.
  def apply(text: String):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      Seq[Any](_display_(LatexFormat(Nil, text)),format.raw("""

"""))
    }
  }

  def render(text:String): play.twirl.api.TxtFormat.Appendable = apply(text)

  def f:((String) => play.twirl.api.TxtFormat.Appendable) = (text) => apply(text)

  def ref: this.type = this

}
