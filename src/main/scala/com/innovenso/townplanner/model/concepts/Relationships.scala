package com.innovenso.townplanner.model.concepts

import com.innovenso.townplanner.model.concepts.properties.ImpactKind

/** A directed relationship between two elements of the town plan. */
sealed trait Relationship {
  def source: Element
  def target: Element
}

/** An actor or principle influencing a decision or milestone. */
case class Influences(source: Element, target: Element) extends Relationship
case class IsStakeholderOf(source: Element, target: Element) extends Relationship
case class Responsible(source: BusinessActor, target: Element) extends Relationship
case class Accountable(source: BusinessActor, target: Element) extends Relationship
case class Consulted(source: BusinessActor, target: Element) extends Relationship
case class Informed(source: BusinessActor, target: Element) extends Relationship
case class HasMilestone(source: Project, target: ProjectMilestone) extends Relationship
/** A platform, system or container built on a technology. */
case class ImplementedWith(source: Element, target: Technology) extends Relationship
case class HasKnowledgeOf(source: BusinessActor, target: Technology) extends Relationship
case class Impacts(source: ProjectMilestone, target: Element, kind: ImpactKind, description: String = "") extends Relationship
