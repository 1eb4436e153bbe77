package latex.lib.txt

import com.innovenso.townplanner.io.latex.LatexFormat
import com.innovenso.townplanner.model.concepts.Technology
import play.twirl.api._
import play.twirl.api.TemplateMagic._

// Not importing the model's properties.ArchitectureVerdict: its name is this object's.
object ArchitectureVerdict extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[Technology, TxtFormat.Appendable] {

  def apply(technology: Technology): TxtFormat.Appendable = {
    val verdict = technology.architectureVerdict
    _display_ {
      // The verdict's name, then its description as a paragraph when it has one.
      Seq[Any](
        _display_(LatexFormat(Nil, verdict.name)),
        format.raw("\n\n"),
        _display_(if (verdict.description.nonEmpty) _display_(Seq[Any](
          _display_(LatexFormat(Nil, verdict.description)),
          format.raw("\n\n")
        )))
      )
    }
  }

  def render(technology: Technology): TxtFormat.Appendable = apply(technology)

  def f: (Technology) => TxtFormat.Appendable = (technology) => apply(technology)

  def ref: this.type = this

}
