/*
 * Places picture code inside a centred floating figure with the htbp placement options, adding an
 * escaped caption only when one is given. The content is written raw.
 */
package txt

import com.innovenso.townplanner.io.latex.LatexFormat
import play.twirl.api.Txt

object Drawing extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[Option[String],Txt,play.twirl.api.TxtFormat.Appendable] {

  // A figure around a picture, e.g. a tikzpicture.
  def apply(caption: Option[String])(content: Txt):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      // The caption comes after the content, so it appears below the picture. With None no
      // \caption is written, and LaTeX gives the figure neither a number nor an entry in the list
      // of figures.
      Seq[Any](format.raw("""\begin"""),format.raw("""{"""),format.raw("""figure"""),format.raw("""}"""),format.raw("""[htbp]
"""),format.raw("""\centering
"""),_display_(content),format.raw("""
"""),_display_(caption.map { text => _display_(Seq[Any](format.raw("""\caption"""),format.raw("""{"""),_display_(LatexFormat(Nil, text)),format.raw("""}"""),format.raw("""
""")))}),format.raw("""\end"""),format.raw("""{"""),format.raw("""figure"""),format.raw("""}"""),format.raw("""
"""))
    }
  }

  def render(caption:Option[String],content:Txt): play.twirl.api.TxtFormat.Appendable = apply(caption)(content)

  def f:((Option[String]) => (Txt) => play.twirl.api.TxtFormat.Appendable) = (caption) => (content) => apply(caption)(content)

  def ref: this.type = this

}
