package latex.lib.tables.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._
import com.innovenso.townplanner.io.latex.LatexFormat
import com.innovenso.townplanner.io.latex.model.LatexTable


     object Table extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template2[LatexTable,Option[String],play.twirl.api.TxtFormat.Appendable] {

  // One tabular row: the cells escaped, separated by " & ", ended by "\\". LongTable writes its rows with it too.
  private[txt] def row(cells: List[String]): play.twirl.api.TxtFormat.Appendable =
    _display_(Seq[Any](cells.map(cell => _display_(LatexFormat(Nil, cell))).flatMap(cell => List(format.raw(" & "), cell)).drop(1), format.raw(""" \\""")))

  def apply/*1.2*/(table: LatexTable, caption: Option[String]):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      // A floating table: the caption (when given) above a centered tabular whose header sits between \hline rules.
      Seq[Any](format.raw("""
\begin{table}[htbp]
\centering
"""),_display_(caption.map(text => Seq[Any](format.raw("""\caption{"""),_display_(LatexFormat(Nil, text)),format.raw("""}
""")))),format.raw("""\begin{tabular}{"""),format.raw(table.columns),format.raw("""}
\hline
"""),_display_(if (table.header.nonEmpty) Seq[Any](row(table.header),format.raw("""
\hline
"""))),_display_(table.rows.map(cells => Seq[Any](row(cells),format.raw("""
""")))),format.raw("""\hline
\end{tabular}
\end{table}
"""))
    }
  }

  def render(table:LatexTable,caption:Option[String]): play.twirl.api.TxtFormat.Appendable = apply(table,caption)

  def f:((LatexTable,Option[String]) => play.twirl.api.TxtFormat.Appendable) = (table,caption) => apply(table,caption)

  def ref: this.type = this

}
