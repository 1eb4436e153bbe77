/*
 * Starts a LaTeX part with an escaped title and writes the given content after it. There is
 * neither a numbered nor a visible switch, so the \part heading is written on every call.
 */
package txt

import com.innovenso.townplanner.io.latex.LatexFormat
import play.twirl.api.Txt

object Part extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[String,Txt,play.twirl.api.TxtFormat.Appendable] {

  def apply(title: String)(content: Txt):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      Seq[Any](format.raw("""\part"""),format.raw("""{"""),_display_(LatexFormat(Nil, title)),format.raw("""}"""),format.raw("""
"""),_display_(content),format.raw("""
"""))
    }
  }

  def render(title:String,content:Txt): play.twirl.api.TxtFormat.Appendable = apply(title)(content)

  def f:((String) => (Txt) => play.twirl.api.TxtFormat.Appendable) = (title) => (content) => apply(title)(content)

  def ref: this.type = this

}
