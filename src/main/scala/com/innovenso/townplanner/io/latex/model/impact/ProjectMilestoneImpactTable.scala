package com.innovenso.townplanner.io.latex.model.impact

import com.innovenso.townplanner.io.latex.model.LatexTable
import com.innovenso.townplanner.model.concepts.{Element, ItSystem, ItSystemIntegration}
import com.innovenso.townplanner.model.concepts.views.CompiledProjectMilestoneOverview

import scala.reflect.ClassTag

/** One row per impact of the view's milestone on an element of type E: its title, the impact kind and description.
  * No milestone gives no rows. Built only through the two objects below. */
final class ProjectMilestoneImpactTable[E <: Element: ClassTag] private[impact] (view: CompiledProjectMilestoneOverview) {
  def table: LatexTable = LatexTable(
    header = List("Title", "Impact", "Description"),
    rows = view.decoratedProjectMilestone.toList.flatMap(_.impactsOn[E]).map(i => List(i.target.title, i.kind.name, i.description)),
    columns = "|p{35mm}|l|p{55mm}|"
  )
}

object ProjectMilestoneImpactOnSystemsTable {
  def apply(view: CompiledProjectMilestoneOverview): ProjectMilestoneImpactTable[ItSystem] = new ProjectMilestoneImpactTable[ItSystem](view)
}

object ProjectMilestoneImpactOnIntegrationsTable {
  def apply(view: CompiledProjectMilestoneOverview): ProjectMilestoneImpactTable[ItSystemIntegration] =
    new ProjectMilestoneImpactTable[ItSystemIntegration](view)
}
