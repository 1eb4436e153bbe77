/*
 * Checks that both Table and LongTable escape &, #, _ and % in the caption, the header and the
 * cells. It also checks that a row's cells are joined with " & " and the row ends with "\\".
 */
package latex.lib.tables.txt

import com.innovenso.townplanner.io.latex.model.LatexTable
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TableTest {
  @Test def tablesEscapeCellsAndCaption(): Unit = {
    val table = LatexTable(List("R&D", "Share"), List(List("Team_1", "50%")), "|l|r|")
    List(Table(table, Some("Costs & #1")).body, LongTable(table, Some("Costs & #1")).body).foreach { text =>
      assertTrue(text.contains("\\caption{Costs \\& \\#1}"), text)
      assertTrue(text.contains("R\\&D & Share \\\\"), text)
      assertTrue(text.contains("Team\\_1 & 50\\% \\\\"), text)
    }
  }
}
