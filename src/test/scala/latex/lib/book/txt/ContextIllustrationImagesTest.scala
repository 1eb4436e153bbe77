/*
 * Runs the same two cases through both the decision and the milestone context renderers, each
 * given the context to draw. A context illustrated by a view gets exactly one figure, referencing
 * the EPS output of that view with the view's title as caption. A context without an illustration
 * renders as an empty group.
 */
package latex.lib.book.txt

import com.innovenso.townplan.io.context.{Eps, Output, OutputContext, OutputType, Pdf}
import com.innovenso.townplanner.model.concepts.properties.{Context, Goal}
import com.innovenso.townplanner.model.concepts.views.{DecisionDecorator, ProjectMilestoneDecorator, View}
import example.Example.{goLive, messaging, townPlan}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.util.matching.Regex

class ContextIllustrationImagesTest {
  /**
   * A local view and output type give the test outputs that no other code produces.
   */
  case class Diagram(title: String) extends View
  case object Landscape extends OutputType
  private val diagram = Diagram("Payment Landscape")
  /**
   * Of these three outputs only landscape.eps matches: the PDF has the wrong format and
   * topology.eps belongs to another view.
   */
  private val outputs = OutputContext(List(Output(diagram, Eps, Landscape, Nil, "landscape.eps"), Output(diagram, Pdf, Landscape, Nil, "landscape.pdf"),
    Output(Diagram("Team Topology"), Eps, Landscape, Nil, "topology.eps")))
  /**
   * Each renderer is left open in its first argument, the context, so both can be fed the same
   * Goal.
   */
  private val renders: List[Context => String] = List(
    DecisionContextIllustrationImages(_, None, outputs, DecisionDecorator(messaging, townPlan)).body,
    ProjectMilestoneContextIllustrationImages(_, None, outputs, ProjectMilestoneDecorator(goLive, townPlan)).body)

  @Test def illustratedContextGetsOneEpsFigure(): Unit = renders.foreach { render =>
    val body = render(Goal("Decoupling", "Deploy alone", Some(diagram)))
    // Counting \begin{figure} catches duplicates, for example one figure per matching output.
    assertEquals(1, Regex.quote("\\begin{figure}").r.findAllIn(body).size, body)
    assertTrue(body.contains("{landscape.eps}\n\\caption{Payment Landscape}"), body)
    assertFalse(body.contains("landscape.pdf"), body)
  }

  @Test def contextWithoutIllustrationGetsAnEmptyGroup(): Unit = renders.foreach { render =>
    // Whitespace is stripped so that only the braces of the empty group remain.
    assertEquals("{}", render(Goal("Decoupling", "Deploy alone")).replaceAll("\\s", ""))
  }
}
