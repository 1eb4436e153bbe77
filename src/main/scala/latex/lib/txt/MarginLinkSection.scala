/*
 * Renders a list of links as plain text, giving each link an indented MarginNote whose content is
 * that link's SimpleLink output.
 */
package latex.lib.txt

import com.innovenso.townplanner.model.concepts.properties.Link

object MarginLinkSection extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template1[List[Link],play.twirl.api.TxtFormat.Appendable] {

  def apply(links: List[Link]):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {

// Links appear in list order, each preceded by a newline plus indentation and followed by a
// newline; an empty list yields only the final newline.
Seq[Any](_display_(for(link <- links) yield {_display_(Seq[Any](format.raw("""
    """),_display_(MarginNote()({_display_(_display_(SimpleLink(link)))})),format.raw("""
""")))}),format.raw("""
"""))
      }
    }
  }

  def render(links:List[Link]): play.twirl.api.TxtFormat.Appendable = apply(links)

  def f:((List[Link]) => play.twirl.api.TxtFormat.Appendable) = (links) => apply(links)

  def ref: this.type = this

}
