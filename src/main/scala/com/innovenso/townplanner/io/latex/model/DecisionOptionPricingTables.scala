/*
 * Turns costs into LatexTable values, one per cost kind, with prices and line totals in two
 * decimals; decision options and, through ProjectMilestonePricingTables, project milestones share
 * it.
 */
package com.innovenso.townplanner.io.latex.model

import com.innovenso.townplanner.model.concepts.properties.Cost
import com.innovenso.townplanner.model.concepts.views.{DecisionOptionDecorator, ProjectMilestoneDecorator}

import java.util.Locale

/** One table per cost kind that has costs (kinds in order of first appearance): a row per cost and a total row. */
class DecisionOptionPricingTables(costs: List[Cost]) {
  def this(option: DecisionOptionDecorator) = this(option.option.costs)

  /**
   * Locale.ROOT keeps a dot as the decimal point under any default locale, without grouping:
   * 1234.5 gives 1234.50.
   */
  private def money(amount: Double): String = String.format(Locale.ROOT, "%.2f", Double.box(amount))

  /**
   * Cost kinds are case classes without fields, so separate Capex() values are equal and group
   * into one table.
   */
  def tables: List[LatexTable] = costs.map(_.kind).distinct.map { kind =>
    val ofKind = costs.filter(_.kind == kind)
    LatexTable(
      header = List(kind.name, "Description", "Units", "Unit Price", "Total"),
      rows = ofKind.map(c => List(c.title, c.description, c.units.toString, money(c.unitPrice), money(c.units * c.unitPrice))) :+
        List("Total", "", "", "", money(ofKind.map(c => c.units * c.unitPrice).sum)),
      columns = "|p{25mm}|p{35mm}|r|r|r|"
    )
  }
}

object ProjectMilestonePricingTables {
  def apply(decorator: ProjectMilestoneDecorator): DecisionOptionPricingTables =
    new DecisionOptionPricingTables(decorator.milestone.costs)
}
