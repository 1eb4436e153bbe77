package txt

import play.twirl.api.Txt

/**
 * Surrounds content with \begin and \end of the same environment name, each on a line of its own.
 */
object Environment extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[String,Txt,play.twirl.api.TxtFormat.Appendable] {

  /**
   * The name is written raw, not escaped, so it must already be a valid environment name. The
   * newline after the content keeps \end on its own line even when the content has no trailing
   * newline.
   */
  def apply(name: String)(content: Txt):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      Seq[Any](format.raw("""\begin"""),format.raw("""{"""),format.raw(name),format.raw("""}"""),format.raw("""
"""),_display_(content),format.raw("""
"""),format.raw("""\end"""),format.raw("""{"""),format.raw(name),format.raw("""}"""),format.raw("""
"""))
    }
  }

  def render(name:String,content:Txt): play.twirl.api.TxtFormat.Appendable = apply(name)(content)

  def f:((String) => (Txt) => play.twirl.api.TxtFormat.Appendable) = (name) => (content) => apply(name)(content)

  def ref: this.type = this

}
