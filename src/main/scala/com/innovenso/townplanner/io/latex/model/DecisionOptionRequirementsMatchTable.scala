package com.innovenso.townplanner.io.latex.model

import com.innovenso.townplanner.model.concepts.views.DecisionOptionDecorator

/** One row per requirement score of the option: requirement, its weight, the score and the remark. */
class DecisionOptionRequirementsMatchTable(option: DecisionOptionDecorator) {
  def table: LatexTable = LatexTable(
    header = List("Requirement", "Weight", "Score", "Remarks"),
    rows = option.option.requirementScores.map(score =>
      List(score.requirement.title, score.requirement.weight.name, score.score.name, score.description)),
    columns = "|p{25mm}|l|p{22mm}|p{35mm}|"
  )
}
