/*
 * Renders a text fragment that wraps a project milestone's illustration images in literal braces.
 * The apply method asks the decorator whether the context has an illustration, then gets the
 * output context's EPS outputs for that illustration view and writes one Image for each, with the
 * view title as alt text. The render and f members both hand their arguments straight to apply.
 */
package latex.lib.book.txt

import com.innovenso.townplan.io.context._
import com.innovenso.townplanner.model.concepts.properties.Context
import com.innovenso.townplanner.model.concepts.views.ProjectMilestoneDecorator
import txt._

object ProjectMilestoneContextIllustrationImages extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template4[Context,Option[String],OutputContext,ProjectMilestoneDecorator,play.twirl.api.TxtFormat.Appendable] {

  /**
   * If several EPS outputs match the illustration view, each becomes its own Image in the order
   * outputs yields them. If none match, only the braces and whitespace are written.
   */
  def apply(context: Context, subtitle: Option[String], outputContext: OutputContext, decoratedProjectView: ProjectMilestoneDecorator):play.twirl.api.TxtFormat.Appendable = {
    // _display_ joins the raw text pieces and the nested fragments into one TxtFormat appendable.
    _display_ {
      {

// The literal braces are written whether or not an illustration exists, so callers always get at
// least an empty brace pair rather than nothing.
Seq[Any](format.raw(""" """),format.raw("""{"""),format.raw("""
  """),_display_(if(decoratedProjectView.hasIllustration(context)) {_display_(Seq[Any](format.raw("""
      """),_display_(for(illustration <- outputContext.outputs(fileType = Some(Eps), view = decoratedProjectView.illustration(context))) yield {_display_(Seq[Any](format.raw("""
              """),_display_(Image(alt = Some(illustration.view.title), eps = illustration)),format.raw("""
      """)))}),format.raw("""

  """)))}),format.raw("""
"""),format.raw("""}"""))
      }
    }
  }

  // render takes the same four arguments in the same order and returns apply's result unchanged.
  def render(context:Context,subtitle:Option[String],outputContext:OutputContext,decoratedProjectView:ProjectMilestoneDecorator): play.twirl.api.TxtFormat.Appendable = apply(context,subtitle,outputContext,decoratedProjectView)

  // f offers apply as a four-argument function value, for callers that need a function rather than
  // a method.
  def f:((Context,Option[String],OutputContext,ProjectMilestoneDecorator) => play.twirl.api.TxtFormat.Appendable) = (context,subtitle,outputContext,decoratedProjectView) => apply(context,subtitle,outputContext,decoratedProjectView)

  // ref returns this singleton object itself.
  def ref: this.type = this

}
