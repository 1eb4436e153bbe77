/*
 * Emits the EPS images that illustrate a decision in a given context, wrapped in one pair of LaTeX
 * braces. The decorator decides whether the context has an illustration and which view it is. The
 * output context then supplies every EPS output produced for that view. Each output is rendered
 * through Image, captioned with the view's title. subtitle is accepted but unused.
 */
package latex.lib.book.txt

import com.innovenso.townplan.io.context.Eps
import com.innovenso.townplan.io.context.OutputContext
import com.innovenso.townplanner.model.concepts.properties.Context
import com.innovenso.townplanner.model.concepts.views.DecisionDecorator
import play.twirl.api.TemplateMagic._
import txt.Image

object DecisionContextIllustrationImages extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template4[Context,Option[String],OutputContext,DecisionDecorator,play.twirl.api.TxtFormat.Appendable] {

  def apply(context: Context, subtitle: Option[String], outputContext: OutputContext, decoratedDecision: DecisionDecorator):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


// The braces are always written, so a decision with no illustration still yields an empty group {}
// with only whitespace inside.
Seq[Any](format.raw(""" """),format.raw("""{"""),format.raw("""
  """),_display_(if(decoratedDecision.hasIllustration(context)) {_display_(Seq[Any](format.raw("""
      """),_display_(outputContext.outputs(fileType = Some(Eps), view = decoratedDecision.illustration(context)).map { illustration =>_display_(Seq[Any](format.raw("""
              """),_display_(Image(Some(illustration.view.title), illustration)),format.raw("""
      """)))}),format.raw("""

  """)))} else {()}),format.raw("""
"""),format.raw("""}"""))
      }
    }
  }

  def render(context:Context,subtitle:Option[String],outputContext:OutputContext,decoratedDecision:DecisionDecorator): play.twirl.api.TxtFormat.Appendable = apply(context,subtitle,outputContext,decoratedDecision)

  def f:((Context,Option[String],OutputContext,DecisionDecorator) => play.twirl.api.TxtFormat.Appendable) = (context,subtitle,outputContext,decoratedDecision) => apply(context,subtitle,outputContext,decoratedDecision)

  def ref: this.type = this

}
