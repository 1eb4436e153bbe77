package latex.lib.txt

import com.innovenso.townplanner.io.latex.LatexFormat
import com.innovenso.townplanner.model.concepts.properties.Link
import play.twirl.api._
import play.twirl.api.TemplateMagic._

object SimpleLink extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[Link, TxtFormat.Appendable] {

  def apply(link: Link): TxtFormat.Appendable = {
    _display_ {
      Seq[Any](
        format.raw("\\href{"),
        format.raw(url(link.url)),
        format.raw("}{"),
        _display_(LatexFormat(Nil, link.title)),
        format.raw("}")
      )
    }
  }

  // Forms that hyperref turns back into the literal character even when the \href sits inside
  // another command's argument (e.g. \marginnote), where catcodes are already fixed. Braces are
  // percent-encoded because hyperref keeps \{ as "\{" and a lone \string{ unbalances the argument.
  private def url(raw: String): String = raw.flatMap {
    case '\\' => "\\\\"
    case '%'  => "\\%"
    case '#'  => "\\#"
    case '&'  => "\\&"
    case '_'  => "\\_"
    case '~'  => "\\string~"
    case '{'  => "\\%7B"
    case '}'  => "\\%7D"
    case c    => c.toString
  }

  def render(link: Link): TxtFormat.Appendable = apply(link)

  def f: (Link) => TxtFormat.Appendable = (link) => apply(link)

  def ref: this.type = this

}
