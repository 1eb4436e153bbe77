/*
 * Renders the milestone overview book for the example's go-live milestone and checks the title
 * page, goals and impact table rows by substring. A key that matches no milestone yields an empty
 * body.
 */
package document.txt

import com.innovenso.townplan.io.context.OutputContext
import com.innovenso.townplanner.model.concepts.views.{CompiledProjectMilestoneOverview, ProjectMilestoneOverview}
import example.Example.townPlan
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class ProjectMilestoneOverviewDocumentTest {
  private def book(key: String) = ProjectMilestoneOverviewDocument(townPlan, OutputContext(Nil),
    CompiledProjectMilestoneOverview(ProjectMilestoneOverview("Go Live", key), townPlan)).body

  @Test def writesTheMilestoneBook(): Unit = {
    val body = book("go-live")
    // The subtitle names the project linked by HasMilestone. Each row joins an Impacts target's
    // title, the impact kind and its text; for example, Impacts(goLive, ledger, Added(), "The new
    // ledger.") gives "Ledger & Added & The new ledger. \\".
    List("{\\Huge\\bfseries Go Live\\par}", "{\\LARGE Milestone of Payments Renewal\\par}",
      "\\section{Goals}", "\\subsection{One ledger}", "All payments are booked in one place.",
      "Ledger & Added & The new ledger. \\\\", "Payment Gateway & Changed & Books through the ledger. \\\\",
      "Gateway to Ledger & Added & Events over Kafka. \\\\").foreach(s => assertTrue(body.contains(s), s))
  }

  @Test def writesNothingForAMilestoneNotInTheTownPlan(): Unit = assertEquals("", book("no-such-milestone"))
}
