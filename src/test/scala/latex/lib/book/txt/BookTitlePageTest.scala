/*
 * Checks that the title page writes "Book Title" when no title is given, escapes the & of a given
 * title, and that the contents block emits \tableofcontents.
 */
package latex.lib.book.txt

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class BookTitlePageTest {
  @Test def writesThePlaceholderOrTheEscapedTitle(): Unit = {
    assertTrue(BookTitlePage().body.contains("{\\Huge\\bfseries Book Title\\par}"))
    assertTrue(BookTitlePage(Some("R&D")).body.contains("{\\Huge\\bfseries R\\&D\\par}"))
  }

  @Test def writesTheTableOfContents(): Unit = assertTrue(BookTableOfContents().body.contains("\\tableofcontents"))
}
