package com.innovenso.townplanner.io.context

import com.innovenso.townplan.io.context.OutputType

/** The impact diagrams of a project milestone; a caller draws them and hands their files in. */
case object ProjectMilestoneBusinessCapabilityImpactDiagram extends OutputType
case object ProjectMilestoneArchitectureBuildingBlockImpactDiagram extends OutputType
case object ProjectMilestoneItPlatformImpactDiagram extends OutputType
case object ProjectMilestoneItSystemImpactDiagram extends OutputType
case object ProjectMilestoneItContainerImpactDiagram extends OutputType
case object ProjectMilestoneItSystemIntegrationImpactDiagram extends OutputType
case object ProjectMilestoneTechnologyImpactDiagram extends OutputType
