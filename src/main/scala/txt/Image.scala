/*
 * Writes a centred floating figure that includes a file from an Output, with an optional escaped
 * caption taken from alt.
 */
package txt

import com.innovenso.townplan.io.context.Output
import com.innovenso.townplanner.io.latex.LatexFormat

object Image extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[Option[String],Output,play.twirl.api.TxtFormat.Appendable] {

  // A figure with the output's file scaled to fit the text area; the path is written as it is.
  def apply(alt: Option[String], eps: Output):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      // With keepaspectratio the image grows only until one limit is reached: a wide image fills
      // \textwidth, a tall one stops at 0.8 of \textheight. eps.path is inserted without escaping,
      // so characters such as % or # in it reach LaTeX as they are.
      Seq[Any](format.raw("""\begin"""),format.raw("""{"""),format.raw("""figure"""),format.raw("""}"""),format.raw("""[htbp]
"""),format.raw("""\centering
"""),format.raw("""\includegraphics[width=\textwidth,height=0.8\textheight,keepaspectratio]"""),format.raw("""{"""),format.raw(eps.path),format.raw("""}"""),format.raw("""
"""),_display_(alt.map { caption => _display_(Seq[Any](format.raw("""\caption"""),format.raw("""{"""),_display_(LatexFormat(Nil, caption)),format.raw("""}"""),format.raw("""
""")))}),format.raw("""\end"""),format.raw("""{"""),format.raw("""figure"""),format.raw("""}"""),format.raw("""
"""))
    }
  }

  def render(alt:Option[String],eps:Output): play.twirl.api.TxtFormat.Appendable = apply(alt,eps)

  def f:((Option[String],Output) => play.twirl.api.TxtFormat.Appendable) = (alt,eps) => apply(alt,eps)

  def ref: this.type = this

}
