/*
 * Holds the value types attached to decisions, options and milestones: context items that may
 * carry an illustrating view, costs, impacts, and sealed kinds whose name field is the text the
 * LaTeX tables print.
 */
package com.innovenso.townplanner.model.concepts.properties

import com.innovenso.townplanner.model.concepts.views.View

case class Description(value: String)

case class Link(url: String, title: String)

trait HasLinks {
  def links: List[Link]
}

/** Part of the context of a decision or milestone, optionally illustrated by a view. */
sealed trait Context {
  def title: String
  def description: String
  /**
   * ConceptDecorator.hasIllustration is true exactly when this is defined.
   */
  def illustration: Option[View]
}

case class CurrentState(title: String, description: String, illustration: Option[View] = None) extends Context
case class Goal(title: String, description: String, illustration: Option[View] = None) extends Context
case class Assumption(title: String, description: String, illustration: Option[View] = None) extends Context
case class OpenQuestion(title: String, description: String, illustration: Option[View] = None) extends Context
case class Solution(title: String, description: String, illustration: Option[View] = None) extends Context
case class Consequence(title: String, description: String, illustration: Option[View] = None) extends Context

case class Kpi(title: String, description: String)

case class ComplianceConcern(name: String, description: String)

case class SecurityImpact(name: String, level: SecurityImpactLevel, description: String)

/**
 * The kinds are case classes without fields, so any two LowImpact() values are equal; pattern
 * matching and equality, not identity, tell the kinds apart.
 */
sealed abstract class SecurityImpactLevel(val name: String)
case class LowImpact() extends SecurityImpactLevel("Low")
case class MediumImpact() extends SecurityImpactLevel("Medium")
case class HighImpact() extends SecurityImpactLevel("High")

sealed abstract class DecisionStatus(val name: String)
case class NotStarted() extends DecisionStatus("Not Started")
case class InProgress() extends DecisionStatus("In Progress")
case class Decided() extends DecisionStatus("Decided")

sealed trait SwotItem {
  def description: String
}

case class Strength(description: String) extends SwotItem
case class Weakness(description: String) extends SwotItem
case class Opportunity(description: String) extends SwotItem
case class Threat(description: String) extends SwotItem

/**
 * The name is the header of the first column in each pricing table, for example CAPEX.
 */
sealed abstract class CostKind(val name: String)
case class Capex() extends CostKind("CAPEX")
case class Opex() extends CostKind("OPEX")

/**
 * The units are whole and the unit price fractional; the pricing tables multiply them for the line
 * total, so 3 units at 12.5 give 37.50.
 */
case class Cost(title: String, description: String, kind: CostKind, units: Int, unitPrice: Double)

/**
 * The name fills the Impact column of ProjectMilestoneImpactTable.
 */
sealed abstract class ImpactKind(val name: String)
case class Added() extends ImpactKind("Added")
case class Changed() extends ImpactKind("Changed")
case class Removed() extends ImpactKind("Removed")
