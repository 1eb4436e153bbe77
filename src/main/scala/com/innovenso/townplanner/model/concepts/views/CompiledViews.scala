/*
 * Binds each view to a town plan and resolves what it shows: the decisions of a record, the
 * milestone of an overview, and the technologies, usage and risks of a radar. The decision and
 * milestone lists are vals computed once when the compiled view is built. The radar's queries are
 * defs that rescan the plan's elements and relationships on each call. Relationships are matched
 * to elements by key.
 */
package com.innovenso.townplanner.model.concepts.views

import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.model.concepts._
import com.innovenso.townplanner.model.concepts.properties._

case class CompiledArchitectureDecisionRecord(view: ArchitectureDecisionRecord, townPlan: TownPlan) {
  def title: String = view.title
  val decoratedDecisions: List[DecisionDecorator] =
    // Keeps the record's key order; a key with no matching decision yields nothing, and a repeated
    // key repeats that decision.
    view.decisionKeys.flatMap(key => townPlan.elementsOf[Decision].find(_.key == key)).map(DecisionDecorator(_, townPlan))
}

case class CompiledProjectMilestoneOverview(view: ProjectMilestoneOverview, townPlan: TownPlan) {
  val decoratedProjectMilestone: Option[ProjectMilestoneDecorator] =
    // None when no milestone has the view's key; the impact tables then have no rows.
    townPlan.elementsOf[ProjectMilestone].find(_.key == view.milestoneKey).map(ProjectMilestoneDecorator(_, townPlan))
}

case class TechnologyRadarCategory(name: String, technologyClass: Class[_ <: Technology])

/** An element that the radar's Risks part lists. */
case class RadarRisk[E <: Element](element: E)

case class CompiledTechnologyRadar(view: TechnologyRadar, townPlan: TownPlan) {
  def title: String = view.title

  val categories: List[TechnologyRadarCategory] = List(
    TechnologyRadarCategory("Techniques", classOf[Technique]),
    TechnologyRadarCategory("Platforms", classOf[Platform]),
    TechnologyRadarCategory("Tools", classOf[Tool]),
    TechnologyRadarCategory("Languages & Frameworks", classOf[LanguageOrFramework])
  )
  /**
   * Listed from inner to outer, the same order as the rings in RadarPositionPicture.
   */
  val circles: List[RadarCircle] = List(Adopt(), Trial(), Assess(), Hold())

  def technologies(technologyClass: Class[_ <: Technology]): List[Technology] =
    townPlan.elementsOf[Technology].filter(technologyClass.isInstance)
  def technologies(technologyClass: Class[_ <: Technology], circleClass: Class[_ <: RadarCircle]): List[Technology] =
    // Compares the exact runtime class, so circleClass is passed as, for example, classOf[Trial].
    technologies(technologyClass).filter(_.radarCircle.getClass == circleClass)

  private def implementedWith(technology: Technology): List[Element] =
    townPlan.relationshipsOf[ImplementedWith].filter(_.target.key == technology.key).map(_.source)

  def platformsImplementedWith(technology: Technology): List[ItPlatform] = implementedWith(technology).collect { case p: ItPlatform => p }
  def systemsImplementedWith(technology: Technology): List[ItSystem] = implementedWith(technology).collect { case s: ItSystem => s }
  def containersImplementedWith(technology: Technology): List[ItContainer] = implementedWith(technology).collect { case c: ItContainer => c }
  def isUsedByPlatforms(technology: Technology): Boolean = platformsImplementedWith(technology).nonEmpty
  def isUsedBySystems(technology: Technology): Boolean = systemsImplementedWith(technology).nonEmpty
  def isUsedByContainers(technology: Technology): Boolean = containersImplementedWith(technology).nonEmpty
  def isUsed(technology: Technology): Boolean =
    // Only platforms, systems and containers count as use; ImplementedWith sources of other
    // element types are ignored.
    isUsedByPlatforms(technology) || isUsedBySystems(technology) || isUsedByContainers(technology)

  def businessActorsWithKnowledgeOf(technology: Technology): List[BusinessActor] =
    townPlan.relationshipsOf[HasKnowledgeOf].filter(_.target.key == technology.key).map(_.source)
  def isKnown(technology: Technology): Boolean = businessActorsWithKnowledgeOf(technology).nonEmpty

  /** Technologies in use that no actor knows. */
  def technologiesWithoutKnowledge: List[RadarRisk[Technology]] =
    // For example, a Tool used by one ItSystem, with no HasKnowledgeOf relationship, appears here
    // as a risk.
    townPlan.elementsOf[Technology].filter(t => isUsed(t) && !isKnown(t)).map(RadarRisk(_))

  private def containersWithVerdict(verdictClass: Class[_ <: ArchitectureVerdict]): List[RadarRisk[ItContainer]] =
    townPlan.elementsOf[ItContainer].filter { container =>
      // A container is listed once if any of its ImplementedWith targets has a verdict of the
      // given class; the same container can appear in both the eliminated and the migrated lists.
      townPlan.relationshipsOf[ImplementedWith].exists(r => r.source.key == container.key && verdictClass.isInstance(r.target.architectureVerdict))
    }.map(RadarRisk(_))

  def containersWithEliminatedTechnologies: List[RadarRisk[ItContainer]] = containersWithVerdict(classOf[BeEliminated])
  def containersWithMigratedTechnologies: List[RadarRisk[ItContainer]] = containersWithVerdict(classOf[BeMigrated])
  def hasLegacyTechnologiesInUse: Boolean =
    containersWithEliminatedTechnologies.nonEmpty || containersWithMigratedTechnologies.nonEmpty
  def hasRisks: Boolean = technologiesWithoutKnowledge.nonEmpty || hasLegacyTechnologiesInUse
}
