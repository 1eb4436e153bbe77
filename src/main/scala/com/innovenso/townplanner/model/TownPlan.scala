package com.innovenso.townplanner.model

import com.innovenso.townplanner.model.concepts.{Element, Relationship}

import scala.reflect.ClassTag

/** The architecture model: its elements and the relationships between them. */
case class TownPlan(elements: List[Element] = Nil, relationships: List[Relationship] = Nil) {
  def elementsOf[E <: Element: ClassTag]: List[E] = elements.collect { case e: E => e }

  def relationshipsOf[R <: Relationship: ClassTag]: List[R] = relationships.collect { case r: R => r }
}
