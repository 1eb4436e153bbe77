/*
 * Exercises the decorators that pair a decision, milestone or option with a town plan and derive
 * flags and lists from the element's own fields plus the plan's relationships. Each test pins down
 * which sources feed one flag: influences, context, requirements, impacts, the owning project,
 * SWOT, and the decision order of a compiled ADR. Most tests start from a bare element and add one
 * source at a time, so any single source must be enough to turn a flag on.
 */
package com.innovenso.townplanner.model.concepts.views

import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.model.concepts._
import com.innovenso.townplanner.model.concepts.properties._
import example.Example._
import org.junit.jupiter.api.Assertions.{assertEquals, assertFalse, assertTrue}
import org.junit.jupiter.api.Test

class DecoratorsTest {
  private val bare = Decision("d", "D")
  private val milestone = ProjectMilestone("m", "M")
  /**
   * Builds a plan with no elements, only the given relationships, so the decorator sees just the
   * decision's fields and those links.
   */
  private def decorated(decision: Decision, relationships: Relationship*) = DecisionDecorator(decision, TownPlan(Nil, relationships.toList))

  @Test def influencesSplitIntoActorsAndPrinciples(): Unit = {
    // messaging is influenced by cloudFirst, a Principle, and alice, a BusinessActor, and the
    // decorator sorts the two kinds into separate lists; devTeam comes from IsStakeholderOf.
    val d = DecisionDecorator(messaging, townPlan)
    assertEquals(List(alice), d.influencers)
    assertEquals(List(cloudFirst), d.influencingPrinciples)
    assertEquals(List(devTeam), d.stakeholders)
    assertEquals(Nil, DecisionDecorator(language, townPlan).influencers)
  }

  @Test def contextFromAnyOfItsParts(): Unit = {
    assertTrue(decorated(bare).hasContext) // the status
    // A milestone with only a key and a title, in an empty plan, has no source of context at all.
    val bareMilestone = ProjectMilestoneDecorator(milestone, TownPlan())
    assertFalse(bareMilestone.hasContext)
    // A milestone's security impacts sit under Analysis, not Context.
    assertFalse(bareMilestone.copy(milestone = milestone.copy(securityImpacts = List(SecurityImpact("C", LowImpact(), "")))).hasContext)
    // Each variant adds exactly one source: an open question, an Influences, an IsStakeholderOf or
    // an Informed link. d.toString names the variant that fails.
    List(bareMilestone.copy(milestone = milestone.copy(openQuestions = List(OpenQuestion("Q", "?")))),
      bareMilestone.copy(townPlan = TownPlan(Nil, List(Influences(cloudFirst, milestone)))),
      bareMilestone.copy(townPlan = TownPlan(Nil, List(IsStakeholderOf(devTeam, milestone)))),
      bareMilestone.copy(townPlan = TownPlan(Nil, List(Informed(devTeam, milestone))))).foreach(d => assertTrue(d.hasContext, d.toString))
  }

  @Test def requirementsFromAnyKind(): Unit = {
    // A decision with no requirement lists of any kind; below, each of the three lists on its own
    // must be enough.
    assertFalse(decorated(bare).hasRequirements)
    List(bare.copy(functionalRequirements = List(latency)), bare.copy(qualityAttributeRequirements = List(availability)),
      bare.copy(constraints = List(budget))).foreach(d => assertTrue(decorated(d).hasRequirements))
  }

  @Test def impactFlagsFollowTheTargetKind(): Unit = {
    // Seven target kinds, one per hasImpactOn flag and in the same order as the flags in the
    // assertion below.
    val targets = List(payments, ArchitectureBuildingBlock("abb", "ABB"), paymentPlatform, ledger, ledgerApi, gatewayToLedger, kafka)
    targets.zipWithIndex.foreach { case (target, i) =>
      val d = ProjectMilestoneDecorator(milestone, TownPlan(Nil, List(Impacts(milestone, target, Added()))))
      // tabulate marks only position i as true; for i = 3 (ledger, an ItSystem) it gives false,
      // false, false, true, false, false, false, and the appended true is hasImpact.
      assertEquals(List.tabulate(7)(_ == i) :+ true, List(d.hasImpactOnBusinessCapabilities, d.hasImpactOnBuildingBlocks,
        d.hasImpactOnPlatforms, d.hasImpactOnSystems, d.hasImpactOnContainers, d.hasImpactOnIntegrations, d.hasImpactOnTechnologies, d.hasImpact), target.title)
    }
    assertFalse(ProjectMilestoneDecorator(milestone, townPlan).hasImpact) // go-live's impacts are not its own
  }

  @Test def milestoneProjectComesFromHasMilestone(): Unit = {
    // The project is found through HasMilestone(project, goLive); the "m" milestone has no such
    // link, so the result is None.
    assertEquals(Some(project), ProjectMilestoneDecorator(goLive, townPlan).project)
    assertEquals(None, ProjectMilestoneDecorator(milestone, townPlan).project)
  }

  @Test def swotFromAnyQuadrant(): Unit = {
    val option = DecisionOption("o", "O")
    // An option with all four quadrants empty; each quadrant on its own must turn hasSWOT on.
    assertFalse(DecisionOptionDecorator(option).hasSWOT)
    List(option.copy(strengths = List(Strength("s"))), option.copy(weaknesses = List(Weakness("w"))),
      option.copy(opportunities = List(Opportunity("o"))), option.copy(threats = List(Threat("t"))))
      .foreach(o => assertTrue(DecisionOptionDecorator(o).hasSWOT))
  }

  /**
   * The result follows the ADR's key order, language before messaging, even though the plan lists
   * messaging first; the key "unknown" is dropped without error.
   */
  @Test def adrKeepsKeyOrderAndSkipsUnknownKeys(): Unit = assertEquals(List(language, messaging),
    CompiledArchitectureDecisionRecord(ArchitectureDecisionRecord("ADR", List("language", "unknown", "messaging")), townPlan)
      .decoratedDecisions.map(_.decision))
}
