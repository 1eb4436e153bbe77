/*
 * Checks the heading blocks that wrap Twirl text: a hidden block writes nothing at all, Chapter
 * can be unnumbered, and headings are escaped.
 */
package txt

import org.junit.jupiter.api.Assertions.{assertEquals, assertTrue}
import org.junit.jupiter.api.Test
import play.twirl.api.Txt

class SectioningTest {
  private val content = Txt("Body text")

  @Test def hiddenBlocksWriteNothingNotEvenTheirContent(): Unit =
    // With visible set to false the content is dropped along with the heading. Chapter receives
    // visible by name because its second positional argument controls numbering instead.
    List(Chapter("C", visible = false)(content), Section("S", false)(content), SubSection("S", false)(content),
      SubSubSection("S", false)(content), Paragraph("P", false)(content)).foreach(block => assertEquals("", block.body))

  @Test def unnumberedChapterIsStarred(): Unit = {
    // Passing false as Chapter's second argument gives the starred form, which LaTeX leaves
    // unnumbered; the default is numbered.
    assertTrue(Chapter("Appendix", false)(content).body.startsWith("\\chapter*{Appendix}"))
    assertTrue(Chapter("Intro")(content).body.startsWith("\\chapter{Intro}"))
  }

  @Test def headingIsEscaped(): Unit =
    // The exact body is the heading line, the content and a trailing newline, with & escaped in
    // the heading.
    assertEquals("\\section{Security \\& Compliance}\nBody text\n", Section("Security & Compliance")(content).body)
}
