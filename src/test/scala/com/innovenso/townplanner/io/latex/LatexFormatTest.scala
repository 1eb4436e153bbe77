/*
 * Checks that LatexFormat escapes each LaTeX special character in plain text, and that a non-empty
 * list of elements is joined as it stands while the text argument is ignored.
 */
package com.innovenso.townplanner.io.latex

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import play.twirl.api.Txt

class LatexFormatTest {
  @Test def escapesEveryLatexSpecial(): Unit = assertEquals(
    """a\textbackslash{}b \& \% \$ \# \_ \{x\} \textasciitilde{} \textasciicircum{} z""",
    LatexFormat(Nil, """a\b & % $ # _ {x} ~ ^ z""").body)

  @Test def passesNonEmptyElementsThrough(): Unit =
    assertEquals("""\textbf{a}_b""", LatexFormat(List(Txt("""\textbf{a}"""), Txt("_b")), "dropped & ignored").body)
}
