/*
 * Checks the technology radar view compiled over the shared example town plan. It covers filtering
 * technologies by category and ring, finding the platforms, systems, containers and actors tied to
 * a technology, and the risk queries built on top of those. Most tests query the shared `example`
 * radar. The last two build small plans of their own so that each risk case is isolated from the
 * others.
 */
package com.innovenso.townplanner.model.concepts.views

import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.model.concepts._
import com.innovenso.townplanner.model.concepts.properties.Hold
import example.Example.{scala => scalaLanguage, _}
import org.junit.jupiter.api.Assertions.{assertEquals, assertFalse, assertTrue}
import org.junit.jupiter.api.Test

class CompiledTechnologyRadarTest {
  /**
   * Wraps any plan in a radar view titled "Radar", so a test can query a plan it built itself as
   * easily as the shared example.
   */
  private def radar(plan: TownPlan) = CompiledTechnologyRadar(TechnologyRadar("Radar"), plan)
  private val example = radar(townPlan)

  @Test def technologiesByCategoryAndRing(): Unit = {
    // The expected order, scala before cobol, matches their order in the example plan's element
    // list. Adding Hold keeps only cobol because scala is Trial. No platform is in Hold, since
    // kafka is Adopt.
    assertEquals(List(scalaLanguage, cobol), example.technologies(classOf[LanguageOrFramework]))
    assertEquals(List(cobol), example.technologies(classOf[LanguageOrFramework], classOf[Hold]))
    assertEquals(Nil, example.technologies(classOf[Platform], classOf[Hold]))
  }

  @Test def usageByPlatformsSystemsAndContainers(): Unit = {
    assertEquals(List(paymentPlatform), example.platformsImplementedWith(kafka))
    // kafka's only ImplementedWith source in the example is paymentPlatform, an ItPlatform, so
    // only the platform flag is true.
    assertEquals(List(true, false, false), List(example.isUsedByPlatforms(kafka), example.isUsedBySystems(kafka), example.isUsedByContainers(kafka)))
    assertEquals(List(ledger), example.systemsImplementedWith(scalaLanguage))
    assertEquals(List(ledgerApi), example.containersImplementedWith(scalaLanguage))
    // tdd is the target of no ImplementedWith relationship in the example.
    assertFalse(example.isUsed(tdd))
  }

  @Test def knowledgeAndUsedTechnologiesWithoutIt(): Unit = {
    assertEquals(List(devTeam), example.businessActorsWithKnowledgeOf(scalaLanguage))
    assertFalse(example.isKnown(tdd))
    // tdd is unknown but unused; kafka and scala are known
    assertEquals(List(jenkins, cobol), example.technologiesWithoutKnowledge.map(_.element))
  }

  @Test def containersWithEliminatedOrMigratedTechnologies(): Unit = {
    // jenkins (BeEliminated) is used by the ledgerApi container and the ledger system, and batch
    // uses kafka (BeInvested) and cobol (BeMigrated). Only containers count, so ledger is left out
    // even though it uses jenkins.
    val plan = radar(TownPlan(List(jenkins, cobol, kafka, ledger, ledgerApi, batch),
      List(ImplementedWith(ledgerApi, jenkins), ImplementedWith(ledger, jenkins), ImplementedWith(batch, kafka), ImplementedWith(batch, cobol))))
    assertEquals(List(ledgerApi), plan.containersWithEliminatedTechnologies.map(_.element))
    assertEquals(List(batch), plan.containersWithMigratedTechnologies.map(_.element))
    assertTrue(plan.hasLegacyTechnologiesInUse)
  }

  @Test def noRisksWhenUsedTechnologiesAreKnownAndKept(): Unit = {
    // The only used technology, kafka, is known by alice and is BeInvested; jenkins and cobol are
    // present but used by nothing, so they add no risk.
    val plan = radar(TownPlan(List(alice, kafka, tdd, jenkins, cobol, paymentPlatform, batch),
      List(ImplementedWith(paymentPlatform, kafka), HasKnowledgeOf(alice, kafka))))
    assertFalse(plan.hasRisks)
  }
}
