package latex.lib.txt

import com.innovenso.townplanner.model.concepts.Tool
import com.innovenso.townplanner.model.concepts.properties.{BeEliminated, BeTolerated, FunctionalRequirement, Hold, MustHave}
import org.junit.jupiter.api.Assertions.{assertEquals, assertTrue}
import org.junit.jupiter.api.Test

class LibBlocksTest {
  /**
   * Counts \item by splitting on it; the -1 limit keeps trailing empty pieces so a final \item
   * still counts, e.g. "a\item b\item" splits into three pieces, giving 2.
   */
  private def items(text: String): Int = text.split("\\\\item", -1).length - 1

  @Test def listsWriteNothingWhenEmptyAndOneItemPerEntry(): Unit = {
    // Empty input writes nothing at all, not an empty environment.
    assertEquals("", Dictionary(Nil).body)
    assertEquals("", Itemize(Nil).body)
    val dictionary = Dictionary(List("Stimulus" -> "A broker fails", "Response" -> "No loss")).body
    assertTrue(dictionary.startsWith("\\begin{description}") && items(dictionary) == 2, dictionary)
    val itemize = Itemize(List("R&D", "Ops", "QA")).body
    assertTrue(itemize.startsWith("\\begin{itemize}") && items(itemize) == 3 && itemize.contains("R\\&D"), itemize)
  }

  @Test def noDateWritesNothing(): Unit = assertEquals("", Date(None).body)

  @Test def requirementHeadingIsTitleDashWeight(): Unit = {
    val text = FunctionalRequirements(List(FunctionalRequirement("Booking", "Within 1s.", MustHave())), false).body
    // MustHave is written as "Must Have" after the title and a dash, with the description on the
    // next line.
    assertTrue(text.contains("{Booking - Must Have}\nWithin 1s."), text)
  }

  @Test def verdictDescriptionOnlyWhenThereIsOne(): Unit = {
    // With no description only the verdict name is written; with one, a blank line follows and the
    // text is escaped, so "Replaced_soon" becomes "Replaced\_soon".
    assertEquals("Tolerate", ArchitectureVerdict(Tool("t", "T", Hold(), BeTolerated())).body.trim)
    assertEquals("Eliminate\n\nReplaced\\_soon", ArchitectureVerdict(Tool("t", "T", Hold(), BeEliminated("Replaced_soon"))).body.trim)
  }
}
