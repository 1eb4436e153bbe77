/*
 * Renders the links held by any HasLinks value by passing its links list to MarginLinkSection,
 * adding no text of its own.
 */
package latex.lib.txt

import com.innovenso.townplanner.model.concepts.properties.HasLinks

object MarginLinks extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template1[HasLinks,play.twirl.api.TxtFormat.Appendable] {

  def apply(hasLinks: HasLinks):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {

// Output is exactly MarginLinkSection's, so an empty links list produces just that template's
// single newline.
Seq[Any](_display_(MarginLinkSection(hasLinks.links)))
      }
    }
  }

  def render(hasLinks:HasLinks): play.twirl.api.TxtFormat.Appendable = apply(hasLinks)

  def f:((HasLinks) => play.twirl.api.TxtFormat.Appendable) = (hasLinks) => apply(hasLinks)

  def ref: this.type = this

}
