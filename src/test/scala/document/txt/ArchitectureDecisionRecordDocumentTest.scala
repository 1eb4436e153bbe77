/*
 * Renders the architecture decision record book to LaTeX text and checks it by substring. The plan
 * holds only messaging and a decided language decision stripped of consequences. One test checks
 * the chapters, SWOT paragraphs and outcome. The other feeds a mix of diagram outputs and checks
 * that only those matching this view, the PDF format and the right decision or option are
 * embedded.
 */
package document.txt

import com.innovenso.townplan.io.context.{Eps, Output, OutputContext, Pdf}
import com.innovenso.townplanner.io.latex.picture.context.{TikzRequirementScoreSpiderDiagram => Spider, TikzSecurityImpactDiagram => Security}
import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.model.concepts.views.{ArchitectureDecisionRecord, CompiledArchitectureDecisionRecord}
import example.Example.{language, messaging}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class ArchitectureDecisionRecordDocumentTest {
  /**
   * With consequences emptied, the Consequences subsection must be left out entirely rather than
   * written empty.
   */
  private val decided = language.copy(consequences = Nil)
  private val plan = TownPlan(List(messaging, decided))
  private val view = ArchitectureDecisionRecord("Payment Decisions", List("messaging", "language"))
  private def book(outputs: Output*) =
    // Each call builds the book from scratch with exactly the outputs it is given.
    ArchitectureDecisionRecordDocument(plan, OutputContext(outputs.toList), CompiledArchitectureDecisionRecord(view, plan)).body

  @Test def chaptersSwotAndOutcomeWithoutConsequences(): Unit = {
    val body = book()
    // The Strengths paragraph comes from the Kafka option; the Conclusion text is the outcome of
    // the language decision.
    List("\\chapter{Messaging between payment services}", "\\chapter{Language for new services}", "\\paragraph{Strengths}",
      "\\section{Outcome}", "\\subsection{Conclusion}", "New services are written in Scala.").foreach(s => assertTrue(body.contains(s), s))
    assertFalse(body.contains("\\subsection{Consequences}"))
  }

  @Test def includesOnlyTheDiagramsOfThisViewAndDecision(): Unit = {
    val kafkaOption = messaging.options.head
    // Only two of the six outputs should appear. The others are excluded for being EPS, for
    // belonging to a view with another title, for belonging to another decision, and for being a
    // spider diagram with no option.
    val body = book(
      Output(view, Pdf, Security, List(messaging), "security.pdf"),
      Output(view, Eps, Security, List(messaging), "security.eps"),
      Output(view.copy(title = "Other"), Pdf, Security, List(messaging), "other-view.pdf"),
      Output(view, Pdf, Security, List(decided), "other-decision.pdf"),
      Output(view, Pdf, Spider, List(messaging, kafkaOption), "spider.pdf"),
      Output(view, Pdf, Spider, List(messaging), "spider-no-option.pdf"))
    assertTrue(body.contains("{security.pdf}\n\\caption{Messaging between payment services Security Impact}"), body)
    // The spider caption is built from the option's title, while the security caption uses the
    // decision's title.
    assertTrue(body.contains("{spider.pdf}\n\\caption{Apache Kafka Requirement Scores}"), body)
    List("security.eps", "other-view.pdf", "other-decision.pdf", "spider-no-option.pdf").foreach(p => assertFalse(body.contains(p), p))
  }
}
