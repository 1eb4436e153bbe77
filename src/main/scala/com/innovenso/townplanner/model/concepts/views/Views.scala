package com.innovenso.townplanner.model.concepts.views

/** Anything with a title that outputs belong to. */
trait View {
  def title: String
}

/** A book of the decisions with these keys, in this order. */
case class ArchitectureDecisionRecord(title: String, decisionKeys: List[String]) extends View

case class ProjectMilestoneOverview(title: String, milestoneKey: String) extends View

case class TechnologyRadar(title: String) extends View
