/*
 * Wraps text in a LaTeX \marginnote command as plain-text Twirl output; render and f forward to
 * apply, which does the work.
 */
package latex.lib.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._


     object MarginNote extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template1[Txt,play.twirl.api.TxtFormat.Appendable] {

  def apply/*1.2*/()(content: Txt):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      // Raw pieces and content are joined in order, so content "Aside" yields \marginnote{Aside}.
      Seq[Any](format.raw/*1.17*/("""\marginnote"""),format.raw/*1.29*/("""{"""),_display_(/*1.31*/content),format.raw/*1.38*/("""}"""))
    }
  }

  def render(content:Txt): play.twirl.api.TxtFormat.Appendable = apply()(content)

  // Curried form lets callers pass the template around as a function value.
  def f:(() => (Txt) => play.twirl.api.TxtFormat.Appendable) = () => (content) => apply()(content)

  def ref: this.type = this

}
