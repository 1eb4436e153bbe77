package com.innovenso.townplanner.model.concepts.properties

/** The rings of the technology radar, from the centre out. */
sealed abstract class RadarCircle(val name: String)
case class Adopt() extends RadarCircle("Adopt")
case class Trial() extends RadarCircle("Trial")
case class Assess() extends RadarCircle("Assess")
case class Hold() extends RadarCircle("Hold")

/** What the architects want done with a technology; the description is optional. */
sealed abstract class ArchitectureVerdict(val name: String) {
  def description: String
}
case class BeInvested(description: String = "") extends ArchitectureVerdict("Invest")
case class BeTolerated(description: String = "") extends ArchitectureVerdict("Tolerate")
case class BeMigrated(description: String = "") extends ArchitectureVerdict("Migrate")
case class BeEliminated(description: String = "") extends ArchitectureVerdict("Eliminate")
