/*
 * Turns each description attached to an element into its own escaped LaTeX paragraph, in the order
 * element.descriptions yields them.
 */
package latex.lib.txt

import com.innovenso.townplanner.io.latex.LatexFormat
import com.innovenso.townplanner.model.concepts.Element
import play.twirl.api._
import play.twirl.api.TemplateMagic._

object Description extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[Element, TxtFormat.Appendable] {

  /**
   * The blank line after each value ends its paragraph, so two descriptions never run together; an
   * element without descriptions writes nothing at all.
   */
  def apply(element: Element): TxtFormat.Appendable = {
    _display_ {
      // One escaped paragraph per description, each followed by a blank line.
      Seq[Any](_display_(for (description <- element.descriptions) yield _display_(Seq[Any](
        _display_(LatexFormat(Nil, description.value)),
        format.raw("\n\n")
      ))))
    }
  }

  def render(element: Element): TxtFormat.Appendable = apply(element)

  def f: (Element) => TxtFormat.Appendable = (element) => apply(element)

  def ref: this.type = this

}
