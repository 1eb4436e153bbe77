/*
 * Writes a LaTeX \section heading with an escaped title, followed by the content, which is
 * inserted as it is. When visible is false, neither heading nor content is written.
 */
package txt

import com.innovenso.townplanner.io.latex.LatexFormat
import play.twirl.api.Txt

object Section extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template3[String,Boolean,Txt,play.twirl.api.TxtFormat.Appendable] {

  // Not visible writes nothing, neither heading nor content.
  def apply(title: String, visible: Boolean = true)(content: Txt):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      // Only visible is tested: an empty title still writes \section{} and still uses up a section
      // number.
      if (visible) {
        Seq[Any](format.raw("""\section"""),format.raw("""{"""),_display_(LatexFormat(Nil, title)),format.raw("""}"""),format.raw("""
"""),_display_(content),format.raw("""
"""))
      } else ()
    }
  }

  def render(title:String,visible:Boolean,content:Txt): play.twirl.api.TxtFormat.Appendable = apply(title,visible)(content)

  def f:((String,Boolean) => (Txt) => play.twirl.api.TxtFormat.Appendable) = (title,visible) => (content) => apply(title,visible)(content)

  def ref: this.type = this

}
