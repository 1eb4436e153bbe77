package latex.lib.txt

import com.innovenso.townplanner.io.latex.LatexFormat
import play.twirl.api._
import play.twirl.api.TemplateMagic._

object Dictionary extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[List[(String, String)], TxtFormat.Appendable] {

  def apply(entries: List[(String, String)]): TxtFormat.Appendable = {
    _display_ {
      // An empty description list is a LaTeX error, so no entries write nothing. The term is
      // braced so that a "]" in it does not end the optional argument.
      Seq[Any](_display_(if (entries.nonEmpty) _display_(Seq[Any](
        format.raw("\\begin{description}\n"),
        _display_(for ((term, text) <- entries) yield _display_(Seq[Any](
          format.raw("\\item[{"),
          _display_(LatexFormat(Nil, term)),
          format.raw("}] "),
          _display_(LatexFormat(Nil, text)),
          format.raw("\n")
        ))),
        format.raw("\\end{description}\n")
      ))))
    }
  }

  def render(entries: List[(String, String)]): TxtFormat.Appendable = apply(entries)

  def f: (List[(String, String)]) => TxtFormat.Appendable = (entries) => apply(entries)

  def ref: this.type = this

}
