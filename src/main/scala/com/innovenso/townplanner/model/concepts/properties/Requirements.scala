/*
 * Describes requirements with a weight, and the scores a decision option gets against them; each
 * weight and score carries the display name that DecisionOptionRequirementsMatchTable prints.
 */
package com.innovenso.townplanner.model.concepts.properties

sealed abstract class RequirementWeight(val name: String)
case class MustHave() extends RequirementWeight("Must Have")
case class ShouldHave() extends RequirementWeight("Should Have")
case class CouldHave() extends RequirementWeight("Could Have")
case class WontHave() extends RequirementWeight("Won't Have")

/**
 * Sealed, so a RequirementScore refers to one of exactly three kinds: functional, quality
 * attribute or constraint.
 */
sealed trait Requirement {
  def title: String
  def weight: RequirementWeight
}

case class FunctionalRequirement(title: String, description: String, weight: RequirementWeight) extends Requirement
/**
 * Holds a list of string pairs instead of one description; the match table shows only its title
 * and weight.
 */
case class QualityAttributeRequirement(title: String, weight: RequirementWeight, descriptionList: List[(String, String)]) extends Requirement
case class Constraint(title: String, description: String, weight: RequirementWeight) extends Requirement

sealed abstract class Score(val name: String)
case class ExceedsExpectations() extends Score("Exceeds Expectations")
case class MeetsExpectations() extends Score("Meets Expectations")
case class AlmostMeetsExpectations() extends Score("Almost Meets Expectations")
case class DoesNotMeetExpectations() extends Score("Does Not Meet Expectations")

/** How well a decision option meets one requirement. */
case class RequirementScore(requirement: Requirement, score: Score, description: String)
