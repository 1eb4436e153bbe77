/*
 * Wraps decisions, options and milestones with queries for the templates: who relates to the
 * concept, which optional sections have content, and, for milestones, what they impact.
 * ConceptDecorator holds the shared part and needs only concept and townPlan from its
 * implementers. Each people or impact query rescans the town plan's relationships on every call
 * and matches by key. The has-flags are plain nonEmpty checks, so an empty list means the section
 * is absent.
 */
package com.innovenso.townplanner.model.concepts.views

import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.model.concepts._
import com.innovenso.townplanner.model.concepts.properties.Context

import scala.reflect.ClassTag

/** The people, illustrations and has-flags that decisions and milestones share. */
trait ConceptDecorator {
  def concept: Concept
  def townPlan: TownPlan

  private def sources[R <: Relationship: ClassTag]: List[Element] =
    // Returns the sources of every relationship of type R whose target has the concept's key; the
    // ClassTag lets relationshipsOf keep only R. The order follows the town plan's relationship
    // list.
    townPlan.relationshipsOf[R].filter(_.target.key == concept.key).map(_.source)

  /**
   * Influences may come from any element; actors and principles are split out here, and both
   * methods drop any other source type.
   */
  def influencers: List[BusinessActor] = sources[Influences].collect { case actor: BusinessActor => actor }
  def influencingPrinciples: List[Principle] = sources[Influences].collect { case principle: Principle => principle }
  def stakeholders: List[Element] = sources[IsStakeholderOf]
  /**
   * Typed as Element, though these relationships only accept a BusinessActor source; RaciTable
   * uses only the key and title.
   */
  def responsible: List[Element] = sources[Responsible]
  def accountable: List[Element] = sources[Accountable]
  def consulted: List[Element] = sources[Consulted]
  def informed: List[Element] = sources[Informed]

  def illustration(context: Context): Option[View] = context.illustration
  def hasIllustration(context: Context): Boolean = illustration(context).isDefined

  def hasDescriptions: Boolean = concept.descriptions.nonEmpty
  def hasCurrentConditions: Boolean = concept.currentState.nonEmpty
  def hasGoals: Boolean = concept.goals.nonEmpty
  def hasAssumptions: Boolean = concept.assumptions.nonEmpty
  def hasOpenQuestions: Boolean = concept.openQuestions.nonEmpty
  def hasInfluencers: Boolean = influencers.nonEmpty
  def hasInfluencingPrinciples: Boolean = influencingPrinciples.nonEmpty
  def hasStakeholders: Boolean = stakeholders.nonEmpty
  /**
   * Besides the content flags, a single RACI relationship is enough to make the context non-empty.
   */
  def hasContext: Boolean = hasDescriptions || hasCurrentConditions || hasGoals || hasAssumptions || hasOpenQuestions ||
    hasInfluencers || hasInfluencingPrinciples || hasStakeholders || (responsible ++ accountable ++ consulted ++ informed).nonEmpty

  def hasFunctionalRequirements: Boolean = concept.functionalRequirements.nonEmpty
  def hasQualityAttributeRequirements: Boolean = concept.qualityAttributeRequirements.nonEmpty
  def hasConstraints: Boolean = concept.constraints.nonEmpty
  def hasRequirements: Boolean = hasFunctionalRequirements || hasQualityAttributeRequirements || hasConstraints

  def hasSecurityImpact: Boolean = concept.securityImpacts.nonEmpty
  def hasComplianceImpact: Boolean = concept.complianceConcerns.nonEmpty
  def hasConsequences: Boolean = concept.consequences.nonEmpty
  def hasLinks: Boolean = concept.links.nonEmpty
}

case class DecisionDecorator(decision: Decision, townPlan: TownPlan) extends ConceptDecorator {
  def concept: Concept = decision
  val options: List[DecisionOptionDecorator] = decision.options.map(DecisionOptionDecorator)

  def hasDueDate: Boolean = decision.dueDate.isDefined
  def hasOutcome: Boolean = decision.outcome.nonEmpty
  // A decision's context holds its status, which every decision has.
  override def hasContext: Boolean = true
}

case class DecisionOptionDecorator(option: DecisionOption) {
  def hasStrengths: Boolean = option.strengths.nonEmpty
  def hasWeaknesses: Boolean = option.weaknesses.nonEmpty
  def hasOpportunities: Boolean = option.opportunities.nonEmpty
  def hasThreats: Boolean = option.threats.nonEmpty
  def hasSWOT: Boolean = hasStrengths || hasWeaknesses || hasOpportunities || hasThreats
  def hasRequirementScores: Boolean = option.requirementScores.nonEmpty
  def hasCostImpact: Boolean = option.costs.nonEmpty
}

case class ProjectMilestoneDecorator(milestone: ProjectMilestone, townPlan: TownPlan) extends ConceptDecorator {
  def concept: Concept = milestone
  /**
   * The first HasMilestone pointing at this milestone's key; None when no project claims it.
   */
  val project: Option[Project] = townPlan.relationshipsOf[HasMilestone].find(_.target.key == milestone.key).map(_.source)

  /** The milestone's impacts on elements of type E. */
  def impactsOn[E <: Element: ClassTag]: List[Impacts] =
    // The ClassTag makes case _: E a runtime type test; without it the pattern would be erased and
    // accept every target. impactsOn[Technology] matches all four technology subclasses.
    townPlan.relationshipsOf[Impacts].filter(impact => impact.source.key == milestone.key && (impact.target match {
      case _: E => true
      case _ => false
    }))

  def hasImpactOnBusinessCapabilities: Boolean = impactsOn[BusinessCapability].nonEmpty
  def hasImpactOnBuildingBlocks: Boolean = impactsOn[ArchitectureBuildingBlock].nonEmpty
  def hasImpactOnPlatforms: Boolean = impactsOn[ItPlatform].nonEmpty
  def hasImpactOnSystems: Boolean = impactsOn[ItSystem].nonEmpty
  def hasImpactOnContainers: Boolean = impactsOn[ItContainer].nonEmpty
  def hasImpactOnIntegrations: Boolean = impactsOn[ItSystemIntegration].nonEmpty
  def hasImpactOnTechnologies: Boolean = impactsOn[Technology].nonEmpty
  /**
   * Each flag calls impactsOn, so this may scan the relationships up to seven times, stopping at
   * the first flag that is true.
   */
  def hasImpact: Boolean =
    hasImpactOnBusinessCapabilities || hasImpactOnBuildingBlocks || hasImpactOnPlatforms || hasImpactOnSystems || hasImpactOnContainers || hasImpactOnIntegrations || hasImpactOnTechnologies

  def hasSolutions: Boolean = milestone.solutions.nonEmpty
  def hasKpi: Boolean = milestone.kpi.nonEmpty
  def hasCostImpact: Boolean = milestone.costs.nonEmpty
}
