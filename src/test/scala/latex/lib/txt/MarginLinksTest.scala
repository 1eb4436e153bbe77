/*
 * Checks that each link of a decision becomes a margin note wrapping an href, in list order, with
 * the link title escaped.
 */
package latex.lib.txt

import com.innovenso.townplanner.model.concepts.properties.Link
import example.Example.messaging
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class MarginLinksTest {
  @Test def writesEachLinkAsAMarginNoteInOrder(): Unit = {
    val decision = messaging.copy(links = List(Link("https://a.example/one", "One"), Link("https://b.example/two", "Two & more")))
    val body = MarginLinks(decision).body
    val first = body.indexOf("\\marginnote{\\href{https://a.example/one}{One}}")
    val second = body.indexOf("\\marginnote{\\href{https://b.example/two}{Two \\& more}}")
    // indexOf gives -1 when absent, so first >= 0 and second > first together check that both
    // notes are present and in order.
    assertTrue(first >= 0 && second > first, body)
  }
}
