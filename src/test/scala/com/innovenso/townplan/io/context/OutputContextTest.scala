/*
 * Checks how OutputContext.outputs filters a fixed list of four outputs by file type, output type,
 * view and milestones. It also checks that the results keep the list's order.
 */
package com.innovenso.townplan.io.context

import com.innovenso.townplanner.io.latex.picture.context.{TikzRequirementScoreSpiderDiagram, TikzSecurityImpactDiagram}
import com.innovenso.townplanner.model.concepts.views.{ArchitectureDecisionRecord, TechnologyRadar}
import example.Example.messaging
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class OutputContextTest {
  private val adr = ArchitectureDecisionRecord("ADR", List("messaging"))
  private val radar = TechnologyRadar("Radar")
  private val option = messaging.options.head
  private val pdf = Output(adr, Pdf, TikzSecurityImpactDiagram, List(messaging), "security.pdf")
  private val eps = Output(adr, Eps, TikzSecurityImpactDiagram, List(messaging, option), "security.eps")
  private val spider = Output(adr, Pdf, TikzRequirementScoreSpiderDiagram, List(option, messaging), "spider.pdf")
  private val onRadar = Output(radar, Pdf, TikzSecurityImpactDiagram, Nil, "radar.pdf")
  private val context = OutputContext(List(pdf, eps, spider, onRadar))

  /**
   * Each criterion alone picks exactly one output. All three together leave only pdf: eps is
   * excluded by file type, spider by diagram type and onRadar by view.
   */
  @Test def eachCriterionFilters(): Unit = {
    assertEquals(List(eps), context.outputs(fileType = Some(Eps)))
    assertEquals(List(spider), context.outputs(outputType = Some(TikzRequirementScoreSpiderDiagram)))
    assertEquals(List(onRadar), context.outputs(view = Some(radar)))
    assertEquals(List(pdf), context.outputs(Some(Pdf), Some(TikzSecurityImpactDiagram), Some(adr)))
  }

  /**
   * A renamed copy of messaging still matches, so milestones are compared by key rather than by
   * equality. Requiring both messaging and the option drops pdf, which lists only messaging, while
   * spider matches even though its elements come in the other order.
   */
  @Test def milestonesMustAllBeAmongTheOutputsElementsByKey(): Unit = {
    assertEquals(List(pdf, eps, spider), context.outputs(milestones = List(messaging.copy(title = "Renamed"))))
    assertEquals(List(eps, spider), context.outputs(milestones = List(messaging, option)))
  }

  /**
   * With no arguments every output comes back, including onRadar with its empty element list.
   */
  @Test def noCriteriaReturnsAll(): Unit = assertEquals(List(pdf, eps, spider, onRadar), context.outputs())
}
