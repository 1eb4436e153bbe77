package com.innovenso.townplanner.io.latex.picture.context

import com.innovenso.townplan.io.context.OutputType

/** Pictures of a decision or milestone; a caller draws them and hands their files in. */
case object TikzSecurityImpactDiagram extends OutputType
case object TikzRequirementScoreSpiderDiagram extends OutputType
