package com.innovenso.townplan.io.context

import com.innovenso.townplanner.model.concepts.Element
import com.innovenso.townplanner.model.concepts.views.View

sealed trait FileType
case object Eps extends FileType
case object Pdf extends FileType

/** The kind of diagram or picture an output holds. */
trait OutputType

/** A file drawn for a view, about some elements of the town plan; path is what \includegraphics reads. */
case class Output(view: View, fileType: FileType, outputType: OutputType, elements: List[Element], path: String)

/** The output files that a caller hands in, looked up by the documents. */
class OutputContext(all: List[Output]) {
  /** The outputs that match every given criterion and are about all of the given elements. */
  def outputs(
      fileType: Option[FileType] = None,
      outputType: Option[OutputType] = None,
      view: Option[View] = None,
      milestones: List[Element] = Nil
  ): List[Output] = all.filter { output =>
    fileType.forall(_ == output.fileType) &&
    outputType.forall(_ == output.outputType) &&
    view.forall(_ == output.view) &&
    milestones.forall(element => output.elements.exists(_.key == element.key))
  }
}

object OutputContext {
  def apply(outputs: List[Output]): OutputContext = new OutputContext(outputs)
}
