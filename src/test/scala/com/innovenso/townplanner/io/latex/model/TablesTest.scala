/*
 * Checks the headers and rows that the table models build from decorated decisions, options and
 * milestones, using the elements of the example town plan together with small plans built in each
 * test.
 */
package com.innovenso.townplanner.io.latex.model

import com.innovenso.townplanner.io.latex.model.impact.{ProjectMilestoneImpactOnIntegrationsTable, ProjectMilestoneImpactOnSystemsTable}
import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.model.concepts._
import com.innovenso.townplanner.model.concepts.properties._
import com.innovenso.townplanner.model.concepts.views._
import example.Example._
import org.junit.jupiter.api.Assertions.{assertEquals, assertTrue}
import org.junit.jupiter.api.Test

class TablesTest {
  /**
   * Alice is Responsible and Accountable for d, so she gets a single row with two marks. The
   * Informed relation concerns goLive, not d, and adds nothing to d's table. The milestone table's
   * first column is 30 mm wide, taken from the number passed in.
   */
  @Test def raciOneRowPerPersonMergedAcrossRoles(): Unit = {
    val d = Decision("d", "D")
    val plan = TownPlan(Nil, List(Responsible(alice, d), Consulted(devTeam, d), Accountable(alice, d), Informed(devTeam, goLive)))
    val table = new RaciTable(DecisionDecorator(d, plan)).table
    assertEquals(List("Name", "Responsible", "Accountable", "Consulted", "Informed"), table.header)
    assertEquals(List(List("Alice Architect", "X", "X", "", ""), List("R&D Team", "", "", "X", "")), table.rows)
    val milestone = ProjectMilestoneRaciTable(ProjectMilestoneDecorator(goLive, townPlan), 30).table
    assertTrue(milestone.columns.startsWith("|p{30mm}|"), milestone.columns)
    assertEquals(List(List("Alice Architect", "", "X", "", ""), List("R&D Team", "", "", "", "X")), milestone.rows)
  }

  /**
   * Each requirement score gives one row, in the option's order: the requirement title, its weight
   * name, the score's name and the score's own text.
   */
  @Test def requirementsMatchOneRowPerScore(): Unit = {
    val option = DecisionOption("o", "O", requirementScores = List(RequirementScore(latency, MeetsExpectations(), "Fast"),
      RequirementScore(availability, DoesNotMeetExpectations(), "Single broker")))
    assertEquals(List(List("Real-time booking", "Must Have", "Meets Expectations", "Fast"),
      List("Availability", "Should Have", "Does Not Meet Expectations", "Single broker")),
      new DecisionOptionRequirementsMatchTable(DecisionOptionDecorator(option)).table.rows)
  }

  /**
   * Costs are grouped by kind, CAPEX first. Each row's amount is quantity times unit price with
   * two decimals: 3 × 1200.50 = 3601.50 and 2 × 99.75 = 199.50, so the total is 3801.00. The OPEX
   * table totals 12 × 250 = 3000.00.
   */
  @Test def pricingOneTablePerCostKindWithTotal(): Unit = {
    val option = DecisionOption("o", "O", costs = List(Cost("Cluster", "Brokers", Capex(), 3, 1200.50),
      Cost("Support", "Vendor", Opex(), 12, 250), Cost("Licence", "Seats", Capex(), 2, 99.75)))
    val tables = new DecisionOptionPricingTables(DecisionOptionDecorator(option)).tables
    assertEquals(List("CAPEX", "OPEX"), tables.map(_.header.head))
    assertEquals(List(List("Cluster", "Brokers", "3", "1200.50", "3601.50"), List("Licence", "Seats", "2", "99.75", "199.50"),
      List("Total", "", "", "", "3801.00")), tables.head.rows)
    assertEquals(List("Total", "", "", "", "3000.00"), tables(1).rows.last)
    assertEquals(List(List("Total", "", "", "", "40000.00")),
      ProjectMilestonePricingTables(ProjectMilestoneDecorator(goLive, townPlan)).tables.map(_.rows.last))
  }

  /**
   * The extra milestone removes the gateway, but the go-live view shows only the impacts of its
   * own milestone. The removal therefore appears in neither table.
   */
  @Test def impactTablesOneRowPerImpactedSystemOrIntegration(): Unit = {
    val other = ProjectMilestone("other", "Other")
    val plan = TownPlan(other :: townPlan.elements, Impacts(other, gateway, Removed(), "Gone.") :: townPlan.relationships)
    val view = CompiledProjectMilestoneOverview(ProjectMilestoneOverview("Go Live", "go-live"), plan)
    assertEquals(List(List("Ledger", "Added", "The new ledger."), List("Payment Gateway", "Changed", "Books through the ledger.")),
      ProjectMilestoneImpactOnSystemsTable(view).table.rows)
    assertEquals(List(List("Gateway to Ledger", "Added", "Events over Kafka.")), ProjectMilestoneImpactOnIntegrationsTable(view).table.rows)
  }
}
