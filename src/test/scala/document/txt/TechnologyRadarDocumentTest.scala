/*
 * Renders the technology radar book and checks both the order of its parts and which chapters are
 * left out. Chapters group technologies by category, sections by ring, and a Risks part lists
 * unknown technologies and containers using technologies to be eliminated or migrated.
 */
package document.txt

import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.model.concepts.views.{CompiledTechnologyRadar, TechnologyRadar}
import example.Example.{kafka, townPlan}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class TechnologyRadarDocumentTest {
  private def book(plan: TownPlan) = TechnologyRadarDocument(plan, CompiledTechnologyRadar(TechnologyRadar("Radar"), plan)).body

  /** Each part is found after the one before it. */
  private def assertInOrder(body: String, parts: String*): Unit =
    // The fold carries the index where the previous part was found and searches on from there, so
    // a repeated heading such as "\section{Adopt}" matches the occurrence after its chapter; a
    // missing part fails with that part as the message.
    parts.foldLeft(0) { (from, part) => val at = body.indexOf(part, from); assertTrue(at >= 0, part); at }

  @Test def groupsByCategoryAndCircleAndListsRisks(): Unit = {
    val body = book(townPlan)
    // The category chapters run Techniques, Platforms, Tools, then Languages, with Trial before
    // Hold inside Languages. Nightly Batch appears under Eliminate because of jenkins and under
    // Migrate because of cobol.
    assertInOrder(body, "\\chapter{Techniques}", "\\section{Adopt}", "\\subsection{Test-Driven Development}",
      "\\chapter{Platforms}", "\\section{Adopt}", "\\subsection{Apache Kafka}",
      "\\chapter{Tools}", "\\section{Hold}", "\\subsection{Jenkins}",
      "\\chapter{Languages \\& Frameworks}", "\\section{Trial}", "\\subsection{Scala}", "\\section{Hold}", "\\subsection{COBOL}",
      "\\part{Risks}", "\\chapter{Technologies where we lack expertise}", "\\item[{Jenkins}]", "\\item[{COBOL}]",
      "\\chapter{Legacy technologies still in use}", "\\section{Eliminate}", "\\item[{Nightly Batch}]",
      "\\section{Migrate}", "\\item[{Nightly Batch}]")
  }

  @Test def leavesOutEmptyCategoriesAndRisks(): Unit = {
    // kafka alone is used by nothing, so the plan yields only the Platforms chapter and no Risks
    // part.
    val body = book(TownPlan(List(kafka)))
    assertTrue(body.contains("\\chapter{Platforms}"))
    List("\\chapter{Techniques}", "\\chapter{Tools}", "\\chapter{Languages", "\\part{Risks}").foreach(s => assertFalse(body.contains(s), s))
  }
}
