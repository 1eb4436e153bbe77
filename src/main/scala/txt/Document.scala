/*
 * Puts content inside the LaTeX document environment by handing the name "document" to
 * Environment. It writes no preamble, so a preamble must be written before it.
 */
package txt

import play.twirl.api.Txt

object Document extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template1[Txt,play.twirl.api.TxtFormat.Appendable] {

  def apply(content: Txt):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      _display_(Environment("document")(content))
    }
  }

  def render(content:Txt): play.twirl.api.TxtFormat.Appendable = apply(content)

  def f:((Txt) => play.twirl.api.TxtFormat.Appendable) = (content) => apply(content)

  def ref: this.type = this

}
