/*
 * Defines the element types of the town plan as immutable case classes: decisions with their
 * nested options, project milestones, plain architecture elements and radar technologies. Decision
 * and ProjectMilestone share the Concept fields that ConceptDecorator reads. Most list fields
 * default to empty, and the has-flags in the decorators treat an empty list as absent. Lookups
 * elsewhere match elements by key, not by whole-value equality.
 */
package com.innovenso.townplanner.model.concepts

import com.innovenso.townplanner.model.concepts.properties._

import java.time.LocalDate

/** Anything in the town plan; relationships and outputs refer to an element by its key. */
trait Element {
  /**
   * The views, decorators and output context compare this key rather than the whole element; where
   * find is used, the first element with a matching key wins.
   */
  def key: String
  def title: String
  def descriptions: List[Description]
}

/** What a decision and a project milestone have in common: their context, requirements and outcome. */
trait Concept extends Element with HasLinks {
  def currentState: List[CurrentState]
  def goals: List[Goal]
  def assumptions: List[Assumption]
  def openQuestions: List[OpenQuestion]
  def functionalRequirements: List[FunctionalRequirement]
  def qualityAttributeRequirements: List[QualityAttributeRequirement]
  def constraints: List[Constraint]
  def securityImpacts: List[SecurityImpact]
  def complianceConcerns: List[ComplianceConcern]
  def consequences: List[Consequence]
}

/**
 * An empty outcome counts as no outcome for DecisionDecorator.hasOutcome; the options are reached
 * through this decision's list, which DecisionDecorator wraps in the same order.
 */
case class Decision(
    key: String,
    title: String,
    descriptions: List[Description] = Nil,
    status: DecisionStatus = NotStarted(),
    dueDate: Option[LocalDate] = None,
    currentState: List[CurrentState] = Nil,
    goals: List[Goal] = Nil,
    assumptions: List[Assumption] = Nil,
    openQuestions: List[OpenQuestion] = Nil,
    functionalRequirements: List[FunctionalRequirement] = Nil,
    qualityAttributeRequirements: List[QualityAttributeRequirement] = Nil,
    constraints: List[Constraint] = Nil,
    securityImpacts: List[SecurityImpact] = Nil,
    complianceConcerns: List[ComplianceConcern] = Nil,
    outcome: String = "",
    consequences: List[Consequence] = Nil,
    links: List[Link] = Nil,
    options: List[DecisionOption] = Nil
) extends Concept

case class DecisionOption(
    key: String,
    title: String,
    descriptions: List[Description] = Nil,
    strengths: List[Strength] = Nil,
    weaknesses: List[Weakness] = Nil,
    opportunities: List[Opportunity] = Nil,
    threats: List[Threat] = Nil,
    requirementScores: List[RequirementScore] = Nil,
    costs: List[Cost] = Nil
) extends Element

/**
 * Unlike Decision it has no status, due date, outcome or options but adds solutions, KPIs and
 * costs; its project and its impacts are not fields but HasMilestone and Impacts relationships in
 * the town plan.
 */
case class ProjectMilestone(
    key: String,
    title: String,
    descriptions: List[Description] = Nil,
    currentState: List[CurrentState] = Nil,
    goals: List[Goal] = Nil,
    assumptions: List[Assumption] = Nil,
    openQuestions: List[OpenQuestion] = Nil,
    functionalRequirements: List[FunctionalRequirement] = Nil,
    qualityAttributeRequirements: List[QualityAttributeRequirement] = Nil,
    constraints: List[Constraint] = Nil,
    securityImpacts: List[SecurityImpact] = Nil,
    complianceConcerns: List[ComplianceConcern] = Nil,
    solutions: List[Solution] = Nil,
    consequences: List[Consequence] = Nil,
    kpi: List[Kpi] = Nil,
    costs: List[Cost] = Nil,
    links: List[Link] = Nil
) extends Concept

/**
 * Plain elements with only a key, a title and descriptions; their class alone sets their role,
 * such as which impact flag or radar usage check picks them up.
 */
case class Project(key: String, title: String, descriptions: List[Description] = Nil) extends Element
case class BusinessActor(key: String, title: String, descriptions: List[Description] = Nil) extends Element
case class Principle(key: String, title: String, descriptions: List[Description] = Nil) extends Element
case class BusinessCapability(key: String, title: String, descriptions: List[Description] = Nil) extends Element
case class ArchitectureBuildingBlock(key: String, title: String, descriptions: List[Description] = Nil) extends Element
case class ItPlatform(key: String, title: String, descriptions: List[Description] = Nil) extends Element
case class ItSystem(key: String, title: String, descriptions: List[Description] = Nil) extends Element
case class ItContainer(key: String, title: String, descriptions: List[Description] = Nil) extends Element
case class ItSystemIntegration(key: String, title: String, descriptions: List[Description] = Nil) extends Element

/** A technology on the radar; its class is its radar category. */
sealed trait Technology extends Element {
  def radarCircle: RadarCircle
  def architectureVerdict: ArchitectureVerdict
}

/**
 * The subclass is the radar category: CompiledTechnologyRadar filters by these classes, and
 * RadarPositionPicture maps each one to a quadrant angle, for example Platform to 180 degrees.
 */
case class Technique(key: String, title: String, radarCircle: RadarCircle, architectureVerdict: ArchitectureVerdict, descriptions: List[Description] = Nil) extends Technology
case class Platform(key: String, title: String, radarCircle: RadarCircle, architectureVerdict: ArchitectureVerdict, descriptions: List[Description] = Nil) extends Technology
case class Tool(key: String, title: String, radarCircle: RadarCircle, architectureVerdict: ArchitectureVerdict, descriptions: List[Description] = Nil) extends Technology
case class LanguageOrFramework(key: String, title: String, radarCircle: RadarCircle, architectureVerdict: ArchitectureVerdict, descriptions: List[Description] = Nil) extends Technology
