package com.innovenso.townplanner.io.latex

import play.twirl.api.Txt

/**
 * Mirrors Twirl's private Txt(elements, text) constructor: non-empty elements are kept as they
 * are, otherwise the text becomes a Txt with LaTeX's special characters escaped.
 */
object LatexFormat {

  def apply(elements: scala.collection.immutable.Seq[Txt], text: String): Txt =
    if (elements.nonEmpty) new Txt(elements) else Txt(escape(text))

  def escape(text: String): String = text.iterator.map {
    case '\\' => """\textbackslash{}"""
    case c @ ('&' | '%' | '$' | '#' | '_' | '{' | '}') => "\\" + c
    case '~' => """\textasciitilde{}"""
    case '^' => """\textasciicircum{}"""
    case c => c.toString
  }.mkString
}
