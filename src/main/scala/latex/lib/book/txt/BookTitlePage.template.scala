/*
 * Renders a LaTeX title page for a book from four optional strings. The page uses background.pdf,
 * scaled to the paper width, as its background. Over it sit a centred sans-serif block with the
 * title, subtitle and author, set in falling sizes and spaced 16pt and then 24pt apart. Each text
 * value goes through LatexFormat before it is written, and a missing value falls back to a
 * default. institute is accepted but never appears in the output.
 */
package latex.lib.book.txt

import com.innovenso.townplanner.io.latex.LatexFormat
import play.twirl.api.TemplateMagic._

object BookTitlePage extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template4[Option[String],Option[String],Option[String],Option[String],play.twirl.api.TxtFormat.Appendable] {

  /**
   * The defaults let callers leave out any argument; render and f instead require all four.
   */
  def apply(title: Option[String] = None, subtitle: Option[String] = None, author: Option[String] = None, institute: Option[String] = None):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


// A None title becomes "Book Title", while a None subtitle or author becomes an empty string. So
// apply(subtitle = Some("Guide")) gives {\Huge\bfseries Book Title\par} followed by {\LARGE
// Guide\par}, and the author group holds only \par.
Seq[Any](format.raw("""\titlepage"""),format.raw("""{"""),format.raw("""\includegraphics[width=\paperwidth]"""),format.raw("""{"""),format.raw("""background.pdf"""),format.raw("""}"""),format.raw("""}"""),format.raw("""
"""),format.raw("""{"""),format.raw("""
    """),format.raw("""\centering\sffamily
        """),format.raw("""{"""),format.raw("""\Huge\bfseries """),_display_(LatexFormat(Nil, title.getOrElse("Book Title"))),format.raw("""\par"""),format.raw("""}"""),format.raw("""
        """),format.raw("""\vspace"""),format.raw("""{"""),format.raw("""16pt"""),format.raw("""}"""),format.raw("""
        """),format.raw("""{"""),format.raw("""\LARGE """),_display_(LatexFormat(Nil, subtitle.getOrElse(""))),format.raw("""\par"""),format.raw("""}"""),format.raw("""
        """),format.raw("""\vspace"""),format.raw("""{"""),format.raw("""24pt"""),format.raw("""}"""),format.raw("""
        """),format.raw("""{"""),format.raw("""\huge\bfseries """),_display_(LatexFormat(Nil, author.getOrElse(""))),format.raw("""\par"""),format.raw("""}"""),format.raw("""
"""),format.raw("""}"""),format.raw("""
"""))
      }
    }
  }

  def render(title:Option[String],subtitle:Option[String],author:Option[String],institute:Option[String]): play.twirl.api.TxtFormat.Appendable = apply(title,subtitle,author,institute)

  def f:((Option[String],Option[String],Option[String],Option[String]) => play.twirl.api.TxtFormat.Appendable) = (title,subtitle,author,institute) => apply(title,subtitle,author,institute)

  def ref: this.type = this

}
