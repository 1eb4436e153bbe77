package com.innovenso.townplanner.io.latex.model

import com.innovenso.townplanner.model.concepts.views.{ConceptDecorator, ProjectMilestoneDecorator}

/** One row per person with a RACI relationship to the decision or milestone, an "X" under each role that applies.
  * The name column is `p{<n>mm}` when a width in mm is given, else `l`. */
class RaciTable(decorator: ConceptDecorator, nameColumnWidth: Option[Int] = None) {
  def table: LatexTable = {
    val roles = List(decorator.responsible, decorator.accountable, decorator.consulted, decorator.informed)
    val people = roles.flatten.distinctBy(_.key)
    LatexTable(
      header = List("Name", "Responsible", "Accountable", "Consulted", "Informed"),
      rows = people.map(person => person.title :: roles.map(role => if (role.exists(_.key == person.key)) "X" else "")),
      columns = nameColumnWidth.fold("|l|")(width => s"|p{${width}mm}|") + "c|c|c|c|"
    )
  }
}

object ProjectMilestoneRaciTable {
  def apply(decorator: ProjectMilestoneDecorator, nameColumnWidth: Int): RaciTable =
    new RaciTable(decorator, Some(nameColumnWidth))
}
