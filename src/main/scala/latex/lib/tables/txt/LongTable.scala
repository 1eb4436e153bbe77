package latex.lib.tables.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._
import com.innovenso.townplanner.io.latex.LatexFormat
import com.innovenso.townplanner.io.latex.model.LatexTable


     object LongTable extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template2[LatexTable,Option[String],play.twirl.api.TxtFormat.Appendable] {

  // The ruled header row; nothing but the top rule when the table has no header.
  private def head(table: LatexTable): play.twirl.api.TxtFormat.Appendable =
    _display_(Seq[Any](format.raw("""\hline
"""),_display_(if (table.header.nonEmpty) Seq[Any](Table.row(table.header),format.raw("""
\hline
""")))))

  def apply/*1.2*/(table: LatexTable, caption: Option[String]):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      // A longtable: the caption (when given) and header on the first page, the header again on every later page.
      Seq[Any](format.raw("""
\begin{longtable}{"""),format.raw(table.columns),format.raw("""}
"""),_display_(caption.map(text => Seq[Any](format.raw("""\caption{"""),_display_(LatexFormat(Nil, text)),format.raw("""} \\
""")))),head(table),format.raw("""\endfirsthead
"""),head(table),format.raw("""\endhead
"""),_display_(table.rows.map(cells => Seq[Any](Table.row(cells),format.raw("""
""")))),format.raw("""\hline
\end{longtable}
"""))
    }
  }

  def render(table:LatexTable,caption:Option[String]): play.twirl.api.TxtFormat.Appendable = apply(table,caption)

  def f:((LatexTable,Option[String]) => play.twirl.api.TxtFormat.Appendable) = (table,caption) => apply(table,caption)

  def ref: this.type = this

}
