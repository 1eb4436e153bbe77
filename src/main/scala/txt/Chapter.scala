/*
 * Wraps content in a LaTeX chapter with an escaped title, or writes nothing at all when hidden.
 * The content is inserted as it is, so it must already be valid LaTeX; only the title goes through
 * LatexFormat.
 */
package txt

import com.innovenso.townplanner.io.latex.LatexFormat
import play.twirl.api.Txt

object Chapter extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template4[String,Boolean,Boolean,Txt,play.twirl.api.TxtFormat.Appendable] {

  // Not numbered gives \chapter*; not visible writes nothing, neither heading nor content.
  def apply(title: String, numbered: Boolean = true, visible: Boolean = true)(content: Txt):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      if (visible) {
        Seq[Any](format.raw("""\chapter"""),format.raw(if (numbered) "" else "*"),format.raw("""{"""),_display_(LatexFormat(Nil, title)),format.raw("""}"""),format.raw("""
"""),_display_(content),format.raw("""
"""))
      } else ()
    }
  }

  /**
   * render and f take all four arguments explicitly, so the defaults of apply for numbered and
   * visible are not used through them.
   */
  def render(title:String,numbered:Boolean,visible:Boolean,content:Txt): play.twirl.api.TxtFormat.Appendable = apply(title,numbered,visible)(content)

  def f:((String,Boolean,Boolean) => (Txt) => play.twirl.api.TxtFormat.Appendable) = (title,numbered,visible) => (content) => apply(title,numbered,visible)(content)

  def ref: this.type = this

}
